/*
 * Records a live stream into a cache MP4 and saves the result in external storage and the
 * repository. It also builds drawer items for the channels of one playlist file and toggles
 * channel favorites. startRecorder collects the recording module's state flow and mirrors each
 * state into uiModuleState. Once the module reports Downloaded, it starts recording through the
 * helper that state carries. stopRecorder then sets totalTime and stops that same helper. The
 * finish handler reads totalTime and either stores the file as is or first trims it with an FFmpeg
 * command.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.player

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.Repository
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.Task
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.mediastore.AppMediaStore
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.FileUtil
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.ModuleState
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.RecordingHelper
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.RecordingModule
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

import torlezo.database.ChannelItem
import torlezo.database.VideoItem

import java.io.File
import java.net.URL

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Hilt injects the repository, the recording module whose state flow drives recording, and the
 * media store, which is refreshed after each saved file.
 */
@HiltViewModel
class PlayerViewModel @Inject constructor(
    private val repository: Repository,
    val recordingModule: RecordingModule,
    private val mediaStore: AppMediaStore
) : ViewModel() {

    /**
     * Assigned only when the module reports Downloaded; stopRecorder stops the recording through
     * this reference, so a stop before that point stops nothing.
     */
    var recordingHelper: RecordingHelper? = null
    /**
     * startRecorder cancels the previous job before launching a new one, so at most one collector
     * from this field is active.
     */
    var moduleJob: Job? = null
    var isRecording = false
    /**
     * Coroutines launched here, including the module collector, are cancelled in onCleared.
     */
    private val backgroundScope = CoroutineScope(Dispatchers.IO)
    private val TAG = "PlayerViewModel"

    /**
     * With no replay and no buffer, a state emitted while nothing collects is dropped.
     */
    private val _moduleUiState: MutableSharedFlow<UiState> = MutableSharedFlow()
    val uiModuleState: SharedFlow<UiState> = _moduleUiState

    /**
     * Reset to 0 when recording starts and subtracted in stopRecorder, so totalTime equals the
     * stop time converted to milliseconds.
     */
    var startRecordingTime: Long = 0L
    var recordVideoUri: String? = null
    /**
     * Milliseconds, assigned only in stopRecorder; the finish handler compares it against 6000 to
     * choose between a direct save and a trim.
     */
    var totalTime = 0L

    @SuppressLint("UseKtx")
    fun startRecorder(
        startTime: String,
        endTime: String,
        context: Context,
        url: URL,
        channelStreamName: String
    ) {
        Log.d("RecorderLifecycle", "startRecorder: $startTime $endTime $url $channelStreamName")
        // mkdir creates only this last directory level under cacheDir.
        val recordDir = File("${context.cacheDir.absolutePath}/recording")
        if (!recordDir.exists()){
            recordDir.mkdir()
        }

        // The same timestamp names the cache file and is stored as the VideoItem name on both save
        // paths, even when a trimmed copy gets another file name.
        val fileName = System.currentTimeMillis().toString()
        val temp = File(recordDir.path, "$fileName.mp4")
        // stopRecorder calls stop only when this is non-null, which happens once a recording has
        // been set up.
        recordVideoUri = temp.absolutePath
        moduleJob?.cancel()

        moduleJob = backgroundScope.launch {
            // Each module state maps to one UiState; collection runs until moduleJob or
            // backgroundScope is cancelled.
            recordingModule.module.collect { state ->
                when (state) {
                    is ModuleState.Downloaded -> {

                        // Recording runs in its own coroutine, so the collector keeps receiving
                        // later module states.
                        backgroundScope.launch {
                            Log.d("RecorderLifecycle", "Downloaded")

                            _moduleUiState.emit(UiState.Non)
                            isRecording = true
                            startRecordingTime = 0L

                            recordingHelper = state.recordingHelper

                            // The trailing lambda is the finish handler that stores the recorded
                            // file.
                            state.recordingHelper.startRecording(
                                url.toString(),
                                startTime,
                                endTime,
                                temp.absolutePath
                            ) {
                                // Duration metadata in milliseconds as a string; the !! in
                                // getVideoDuration throws if the file lacks it.
                                val duration = getVideoDuration(context, temp)

                                Log.d("RecorderLifecycle","videoDuration: $duration  || $totalTime || $startTime")
                                // Example: stopping at "00:08" gives totalTime 8000, so the file
                                // is saved unchanged; stopping at "00:04" gives 4000 and takes the
                                // trim path.
                                if (totalTime >= 6000){
                                    // When the move returns null, the cache path is stored in the
                                    // VideoItem instead.
                                    val storeUri = FileUtil.moveVideoToExternalStorage(context, temp.absolutePath)
                                    mediaStore.updateMediaData()
                                    val dur = getVideoDuration(context, temp)

                                    repository.insertRecordingVideo(
                                        VideoItem(
                                            null,
                                            storeUri?.toString() ?: temp.absolutePath,
                                            fileName,
                                            dur,
                                            channelStreamName
                                        )
                                    )
                                }else{
                                    // Short recordings are cut to the recorded time before being stored
                                    CoroutineScope(Dispatchers.IO).launch {
                                        val output = File(recordDir.path, "${System.currentTimeMillis()}.mp4")
                                        val data = EditVideoData(duration.toLong(), temp.path, "mp4")
                                        // Example: duration 9000 and totalTime 4000 give
                                        // "-accurate_seek -i <temp> -to '4000ms' -c:v copy -c:a
                                        // copy <output>", cutting the file to the first 4 seconds
                                        // without re-encoding.
                                        val ffmpegCommand = getFFmpegCommand(
                                            data,
                                            lastMinValue = 0L,
                                            lastMaxValue = totalTime,
                                            output.path
                                        )

                                        // Once the command completes, the untrimmed cache file is
                                        // deleted and only the trimmed output is moved and
                                        // recorded.
                                        state.recordingHelper.startCommand(ffmpegCommand) {
                                            temp.delete()
                                            val storeUri = FileUtil.moveVideoToExternalStorage(context, output.absolutePath)
                                            mediaStore.updateMediaData()
                                            val dur = getVideoDuration(context, output)
                                            Log.d("RecorderLifecycleTAG"," -----> duration: $dur")
                                            repository.insertRecordingVideo(
                                                VideoItem(
                                                    null,
                                                    storeUri?.toString() ?: output.absolutePath,
                                                    fileName,
                                                    dur,
                                                    channelStreamName
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    ModuleState.Installing -> {
                        Log.d("RecorderLifecycle", "Installing")
                        _moduleUiState.emit(UiState.Installing)
                    }
                    is ModuleState.Downloading -> {
                        Log.d("RecorderLifecycle", "Downloading")
                        // Example: progress 5,000,000 of totalBytes 20,000,000 gives 5,000,000 /
                        // 200,000 = 25 percent.
                        val percent = (state.progress / (state.totalBytes / 100)).toInt()
                        _moduleUiState.emit(UiState.Downloading(percent))
                    }
                    ModuleState.Non -> {
                        _moduleUiState.emit(UiState.Non)
                    }
                    is ModuleState.Error -> {
                        _moduleUiState.emit(UiState.Error(state.error))
                    }
                }
            }
        }
    }

    private suspend fun getFFmpegCommand(data: EditVideoData, lastMinValue: Long, lastMaxValue: Long, outputFile: String):String{
        // -ss is added only for a positive start and -to only when the end falls before the clip's
        // duration, so a full-length range copies the whole file.
        val start = if (lastMinValue > 0) "-ss '${lastMinValue}ms' " else ""
        val to = if (data.duration > lastMaxValue) "-to '${lastMaxValue}ms' " else ""
        return "$start-accurate_seek -i ${data.path} $to-c:v copy -c:a copy $outputFile"
    }

    fun stopRecorder(stopTime: String) {
        Log.d("RecorderLifecycle", "stopRecorder")
        // This scope is created per call and is not tied to the ViewModel, so onCleared does not
        // cancel it.
        val scope = CoroutineScope(Dispatchers.Main + Job())
        scope.launch {
            isRecording = false
            // Example: stopTime "02:35" with startRecordingTime 0 gives 155000 ms.
            totalTime = convertTimeToMilliseconds(stopTime) - startRecordingTime
            if (recordVideoUri != null){
                Log.d("RecorderLifecycle", "recordVideoUri not null")
                Log.d("RecorderLifecycle", "recordingHelper is null ${recordingHelper == null}")

                recordingHelper?.stop()
            }
        }
    }

    private fun convertTimeToMilliseconds(time: String): Long{
        // Expects at least two ':'-separated parts in "mm:ss" order; a string without ':' throws
        // an IndexOutOfBoundsException at parts[1].
        val parts = time.split(":")
        val minutes = convertNum(parts[0])
        val seconds = convertNum(parts[1])
        return ((minutes * 60) + seconds) * 1000
    }

    // Keeps only the digits; with a leading zero only the second digit is used
    private fun convertNum(num: String): Long{
        val value = num.filter { it.isDigit() }
        // Examples: "07" gives 7, "0" gives 0 because there is no second digit, and "12" gives 12;
        // a part with no digits throws on value[0].
        return if (value[0] == '0'){
            value.getOrNull(1)?.toString()?.toLong() ?: 0
        } else value.toLong()
    }

    /**
     * The retriever is released before the value is returned, or the exception thrown. The !!
     * throws if the file has no duration metadata.
     */
    private fun getVideoDuration(context: Context, videoFile: File): String {
        return MediaMetadataRetriever().run {
            try {
                setDataSource(context, Uri.fromFile(videoFile))
                extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            } finally {
                release()
            }
        }!!
    }


    /**
     * The liveData block emits Loading first, then either Success with the drawer items or Error
     * with the caught exception, which is also logged.
     */
    fun loadFileChannels(context: Context, fileId: Int, currentChannelUrl:String): LiveData<Task<*>>{
        return liveData {
            emit(Task.Loading("Loading..."))
            try {
                val fileChannels = repository.getFileChannelsById(fileId)
                val newDrawerChannels = mutableListOf<IDrawerItem<*>>()
                // Each channel becomes one item that is selected when its stream URL equals
                // currentChannelUrl; the tag keeps the ChannelItem so it can be read back from the
                // item.
                fileChannels.forEach { channelItem ->
                    val item = PrimaryDrawerItem()
                        .withName(channelItem.channelName.orEmpty())
                        .withSelected(currentChannelUrl == channelItem.streamURL)
                        .withTag(channelItem)
                        .withTextColor(ContextCompat.getColor(context, R.color.light_white_color))
                        .withSelectedTextColor(ContextCompat.getColor(context, R.color.light_white_color))
                    item.colorStateList
                    newDrawerChannels.add(
                        item
                    )
                }
                emit(Task.Success(newDrawerChannels))

            }catch (e: Exception){
                emit(Task.Error(e))
                Log.e(TAG, "loadFileChannels: ", e)
            }
        }
    }


    /**
     * Returns the first character of the trimmed name, for example "N" for "  News", and "~" when
     * the name is null or empty, is the U+202A mark, or substring throws.
     */
    private fun drawableTitle(channelItem: ChannelItem) = try {
        channelItem.channelName?.trim()?.substring(0,1).orEmpty().let {
            if (it == "\u202a") "~" else it.ifEmpty { "~" }
        }
    } catch (e: Exception) {
        "~"
    }



    override fun onCleared() {
        // Cancelling here ends the module collector and the recordings launched in
        // backgroundScope.
        backgroundScope.cancel()
    }

    fun addToFavorites(url: String?, checked: Boolean) {
        val scope = CoroutineScope(Dispatchers.Main + Job())
        scope.launch {
            // A null url returns from the launch without calling the repository.
            repository.changeChannelFavorite(url ?: return@launch, checked)
        }
    }
}
