/*
 * Dialog that downloads a video into the app's data directory with Ion and shows progress on a pie
 * view. onViewCreated works out the target file under dataDir/video and stores it, with the Ion
 * future, on the injected DownloadTask. Ion reports to a DownloadProgressListener built on that
 * task, and the task's progress LiveData drives the pie, its text and the button label. The button
 * either closes the dialog and redraws the video's row, or cancels the download, deletes the
 * partial file and closes.
 */
package app.video

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.Observer
import app.media.DownloadProgressListener
import app.media.DownloadTask
import app.media.MediaType
import app.media.StyleConfig
import com.filippudak.ProgressPieView.ProgressPieView
import com.koushikdutta.ion.Ion
import com.solrito.lawofattraction.R
import com.solrito.lawofattraction.model.VideoItem
import j.a.s1
import java.io.File
import javax.inject.Inject

// The defaults give the no-argument constructor that the fragment manager uses to re-create the dialog
// (rotation, process death).
class DownloadDialogFragment(private val item: VideoItem? = null, private val adapter: VideoListAdapter? = null): HiltBaseFragment() {
    /**
     * Shared download state: the context, the output file, the running future and the progress
     * that the observer and the button read.
     */
    @Inject
    internal lateinit var  downloadManager :DownloadTask
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Re-created without its video: the dialog closes, and a running download still writes its file.
            if (item == null || adapter == null) {
                dismiss()
                return
            }
            val url = StyleConfig.resolveMediaUrl(item.name, MediaType.VIDEO)
            // Last segment of the URL, e.g. ".../clips/intro.mp4" gives "intro.mp4"; with no "/"
            // lastIndexOf returns -1 and the whole string is kept.
            val filename = url.substring(url.lastIndexOf("/") + 1)
            Log.d("name", filename)
            Log.d("start download", url)
            val intent_upload_folder = downloadManager.context.getApplicationInfo().dataDir + "/video/"
            val path = File(intent_upload_folder)
            // mkdir creates only the video folder itself, directly inside the app's data
            // directory.
            if(!path.exists()){
                path.mkdir()
            }
            // Kept on the task so the Cancel branch deletes the same file that Ion writes.
            downloadManager.outputFile = File(path, filename)
            val tag = s1.b(downloadManager)
            if (Log.isLoggable(tag, Log.INFO)) {
                Log.i(tag, url)
            }
            // The body is written straight to the output file; the returned future is kept so
            // Cancel can stop it.
            downloadManager.downloadFuture = Ion.with(downloadManager.context)
                .load(url)
                .userAgent("Mozilla/5.0 (Macintosh; Intel Mac OS X 10.15; rv:76.0) Gecko/20100101 Firefox/76.0")
                .progress(DownloadProgressListener(downloadManager))
                .write(downloadManager.outputFile)
            // The pie runs from 0 to 100, the same scale as the percentage shown in its text.
            requireView().findViewById<ProgressPieView>(R.id.progressPieViewXml)!!.max = 100;

            // Tied to the view's lifecycle, so updates stop once the dialog's view is destroyed.
            downloadManager.progress.observe(getViewLifecycleOwner(), object : Observer<Float?>{
                override fun onChanged(value: Float?) {
                    // The value is truncated for the pie: 99.99 shows 99 and "99.99%", and the
                    // button keeps Cancel until the whole part reaches exactly 100.
                    val progress = value!!.toInt()
                    requireView().findViewById<ProgressPieView>(R.id.progressPieViewXml)!!.setProgress(progress)
                    requireView().findViewById<ProgressPieView>(R.id.progressPieViewXml)!!.setText(String.format("%.2f", value) + "%");
                    if (progress == 100) {
                        requireView().findViewById<Button>(R.id.btnCancel)!!.setText("Finish")
                    } else{
                        requireView().findViewById<Button>(R.id.btnCancel)!!.setText("Cancel")
                    }
                }
            })

            requireView().findViewById<Button>(R.id.btnCancel)!!.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View) {
                    // The label acts as the state: Finish means the download completed, any other
                    // text means it is still running.
                    if( (v as Button).text == "Finish"){
                        dismiss()
                        // Redraws this video's row in the list once its file is on disk.
                        adapter.notifyItemChanged(adapter.items.indexOf(item))
                    }
                    else{
                        // Stops the transfer first, then removes the partial file so no incomplete
                        // video stays in the folder.
                        downloadManager.downloadFuture.cancel()
                        if(downloadManager.outputFile.exists()){
                            downloadManager.outputFile.delete()
                        }
                        dismiss()
                    }
                }
            })


        }
    /**
     * Inflates the layout holding the progress pie and the button that onViewCreated looks up.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.downloaddialog, container, false)
    }

}
