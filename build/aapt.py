#!/usr/bin/env python3
"""Links the app's resources with Debian's aapt.

Usage: aapt.py MAIN_DIR AAR_INDEX TARGET APP_PACKAGE
Writes TARGET/resources.ap_ (the resource APK Robolectric loads), the app's R.java and an R class
for each library package (only the symbols that the library's R.txt names, with the linked ids)
under TARGET/generated-sources/r. A package whose sources name R unqualified for app resources
gets the same kind of R class, with the symbols that build/r-packages.txt lists for it.
"""
import os
import re
import shutil
import subprocess
import sys

main, index, target, app_package = sys.argv[1:5]
framework = "/usr/share/android-framework-res/framework-res.apk"
out = os.path.join(target, "generated-sources", "r")
shutil.rmtree(out, ignore_errors=True)
os.makedirs(out)
symbols_dir = os.path.join(target, "r-symbols")
os.makedirs(symbols_dir, exist_ok=True)

libraries = []
for line in open(index):
    if line.strip():
        package, res, r_txt = line.rstrip("\n").split("\t")
        libraries.append((package, res, r_txt))
for line in open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "r-packages.txt")):
    if line.strip() and not line.startswith("#"):
        package, *names = line.split()
        r_txt = os.path.join(symbols_dir, package + ".R.txt")
        with open(r_txt, "w") as f:
            f.writelines("int %s %s 0\n" % tuple(name.split("/")) for name in names)
        libraries.append((package, "", r_txt))

cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
       "-M", os.path.join(main, "AndroidManifest.xml"), "-I", framework,
       "-S", os.path.join(main, "res")]
for _, res, _ in libraries:
    if res:
        cmd += ["-S", res]
cmd += ["-J", out, "--output-text-symbols", symbols_dir, "-F", os.path.join(target, "resources.ap_")]
subprocess.run(cmd, check=True)

linked = {}
for line in open(os.path.join(symbols_dir, "R.txt")):
    kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
    linked[(rtype, name)] = (kind, value)

written = {app_package}
for package, _, r_txt in libraries:
    if package in written:
        continue
    written.add(package)
    types = {}
    for line in open(r_txt):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) < 4:
            continue
        key = (parts[1], parts[2])
        if key not in linked:
            # An android: attribute newer than the framework linked against (lStar, API 31) takes
            # the index of the library's own attribute of that name, which stands in for it.
            key = (parts[1], parts[2].replace("_android_", "_"))
            if parts[1] != "styleable" or key not in linked:
                continue
        kind, value = linked[key]
        types.setdefault(parts[1], []).append((kind, parts[2], value))
    folder = os.path.join(out, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("package %s;\n\npublic final class R {\n" % package)
        for rtype, fields in sorted(types.items()):
            f.write("  public static final class %s {\n" % rtype)
            for kind, name, value in fields:
                f.write("    public static %s %s = %s;\n" % (kind, name, value))
            f.write("  }\n")
        f.write("}\n")
