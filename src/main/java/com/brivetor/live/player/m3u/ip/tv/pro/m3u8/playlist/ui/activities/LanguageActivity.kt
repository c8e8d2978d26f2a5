/*
 * Shows a full-window list of languages, marks the saved one, and applies a new choice when a row
 * is tapped. The base context comes from languageUtil before creation. onCreate then checks the
 * current language and builds the list. A tap saves the name, refreshes the rows, sets the
 * language and emits true on changeTheme.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.App
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.LanguageModelView
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ActivityLanguageBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.adpater.AdapterLanguage
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.LanguageUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class LanguageActivity : Hilt_LanguageActivity() {

    /**
     * This is set when the object is constructed, so it already exists when attachBaseContext
     * runs, which is before onCreate.
     */
    val languageUtil: LanguageUtil = App.langUtil

    private lateinit var adapter: AdapterLanguage

    private lateinit var binding: ActivityLanguageBinding

    /**
     * Emitting true here is the only signal this screen sends after a change; whatever collects
     * the flow decides what follows.
     */
    @Inject
    lateinit var changeTheme: MutableSharedFlow<Boolean>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On every API level except 26, the requested orientation is reset to unspecified; on 26
        // it is left unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        initModels()
        initView()

    }

    override fun attachBaseContext(newBase: Context) {
        // Uses the context from checkContext when that is not null, otherwise the one the system
        // passed in.
        super.attachBaseContext(languageUtil.checkContext() ?: newBase)
    }

    private fun initModels() {
        languageUtil.checkCurrentLanguage()
    }

    private fun initView() = with(binding) {
        initRecycler()
        // Tapping the root layout acts like back and closes the screen.
        constraintParent.setOnClickListener {
            onBackPressed()
        }
    }

    private fun initRecycler() = with(binding) {

        adapter = AdapterLanguage(getLanguageItems(), object : AdapterLanguage.Listener {
            override fun click(model: LanguageModelView) {
                processRecyclerClick(model)
            }
        })
        recyclerLanguage.layoutManager = LinearLayoutManager(this@LanguageActivity)
        recyclerLanguage.adapter = adapter
    }

    private fun processRecyclerClick(model: LanguageModelView)  {

        // The language is saved before the list is rebuilt, because getLanguageItems reads the
        // saved language to pick the checked row.
        languageUtil.saveLanguage(model.name)
        adapter.updateList(getLanguageItems())
        languageUtil.setNewLanguage(model.name)
        restartApp()
    }

    private fun restartApp() {
        lifecycleScope.launch {
            changeTheme.emit(true)
        }
    }

    /**
     * Copies getLanguageList into a new list and sets checkedStatus to true on the entry whose
     * name equals the saved language; other entries are added as they are. With "fr" saved and
     * entries en, fr, de, only fr is checked by this call.
     */
    private fun getLanguageItems(): ArrayList<LanguageModelView> =
        languageUtil.getLanguage().let { language ->
            val listModel = arrayListOf<LanguageModelView>()
            languageUtil.getLanguageList().forEach {
                if (it.name == language) {
                    it.checkedStatus = true
                    listModel.add(it)
                } else {
                    listModel.add(it)
                }
            }
            listModel
        }


}
