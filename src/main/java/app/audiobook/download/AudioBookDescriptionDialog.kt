/*
 * Shows an audiobook's details in a dialog. onCreate takes the AudioBook from the "item" argument.
 * onViewCreated fills in the title, author, year and description and loads the cover from the
 * bundled assets. The close button dismisses the dialog.
 */
package app.audiobook.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.solrito.lawofattraction.R
import com.solrito.lawofattraction.model.AudioBook
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide

class AudioBookDescriptionDialog : DialogFragment() {
    lateinit var audiobook: AudioBook

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if "item" is missing or is not an AudioBook, so the dialog must be
        // created with that argument set.
        audiobook = arguments?.get("item") as AudioBook
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.description_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is set here because the dialog's window exists by the time the view has been
        // created.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation

        val txtTitle = view.findViewById<TextView>(R.id.txtTitle)!!
        txtTitle.text = audiobook.title
        val txtAuthor = view.findViewById<TextView>(R.id.txtAuthor)!!
        txtAuthor.text = "Author: " + audiobook.author
        val txtYear = view.findViewById<TextView>(R.id.txtYear)!!
        txtYear.text = "Year: " + audiobook.year
        val txtDes = view.findViewById<TextView>(R.id.txtDes)!!
        txtDes.text = audiobook.description
        val imageView = view.findViewById<ImageView>(R.id.imageView)!!
        // For example, image "book1.png" loads the asset audioimages/book1.png that ships inside
        // the APK.
        Glide.with(view.context).load("file:///android_asset/audioimages/" + audiobook.image).into(
            imageView
        )
        val btnClose = view.findViewById<Button>(R.id.btnClose)!!
        btnClose.setOnClickListener { this.dismiss() }
    }
}
