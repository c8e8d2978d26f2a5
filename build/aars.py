#!/usr/bin/env python3
"""Unpacks the AARs that libs/ copied to TARGET/aars.

Classes (classes.jar and libs/*.jar) go to TARGET/classes. Resources go to TARGET/aar-res/NAME/res,
rewritten where Debian's aapt1 can't read them, and TARGET/aar-res/index.txt lists
"package<TAB>res dir<TAB>R.txt" for build/aapt.py.
"""
import io
import os
import re
import shutil
import sys
import zipfile

target = sys.argv[1]
aars = os.path.join(target, "aars")
classes = os.path.join(target, "classes")
res_root = os.path.join(target, "aar-res")
shutil.rmtree(res_root, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
os.makedirs(res_root)


def unjar(data, classes):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            if entry.is_dir() or re.match(r"META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA))$", entry.filename):
                continue
            if entry.filename == "module-info.class" or entry.filename.endswith("/module-info.class"):
                continue
            out = os.path.join(classes, entry.filename)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(jar.read(entry))


def rewrite(path, text):
    if "/values" in path:
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
        text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item name="\1" type="id"/>', text)
        text = re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>',
                      lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
        text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
        text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    if "/layout" in path:
        text = text.replace('"@id/', '"@+id/')
    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    return text


index = []
for name in sorted(os.listdir(aars)):
    if not name.endswith(".aar"):
        continue
    with zipfile.ZipFile(os.path.join(aars, name)) as aar:
        names = aar.namelist()
        for entry in names:
            if entry == "classes.jar" or re.match(r"libs/[^/]+\.jar$", entry):
                test_only = name.startswith("monitor-")
                unjar(aar.read(entry), os.path.join(target, "test-classes") if test_only else classes)
        manifest = aar.read("AndroidManifest.xml").decode("utf-8")
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res_files = [e for e in names if e.startswith("res/") and not e.endswith("/")]
        if not res_files and "R.txt" not in names:
            continue
        base = os.path.join(res_root, name[:-4])
        os.makedirs(os.path.join(base, "res"))
        for entry in res_files:
            out = os.path.join(base, entry)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            data = aar.read(entry)
            if entry.endswith(".xml"):
                data = rewrite(entry, data.decode("utf-8")).encode("utf-8")
            with open(out, "wb") as f:
                f.write(data)
        r_txt = os.path.join(base, "R.txt")
        with open(r_txt, "wb") as f:
            f.write(aar.read("R.txt") if "R.txt" in names else b"")
        index.append("%s\t%s\t%s" % (package, os.path.join(base, "res") if res_files else "", r_txt))

with open(os.path.join(res_root, "index.txt"), "w") as f:
    f.write("\n".join(index) + "\n")
