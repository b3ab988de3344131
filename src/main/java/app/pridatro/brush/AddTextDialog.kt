/*
 * A full-screen dialog that collects a line of text, a color and a font, then passes all three to
 * the activity's shared view model when Done is tapped. On open it focuses the input and raises
 * the keyboard, and it attaches two horizontal pickers that call back into the dialog. Those
 * callbacks store the latest choice in fields and preview it on the input, so Done reads whatever
 * was picked last. The view model is needed before either adapter is built, so the dialog must be
 * attached to an activity by then.
 */
package app.pridatro.brush

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.solrito.lawofattraction.R
import com.solrito.lawofattraction.ui.pridatro.PridaTroViewModel

import kotlinx.android.synthetic.main.add_text_dialog.*

class AddTextDialog : DialogFragment(), ColorPickerAdapter.ColorSelectedListener, FontAdapter.OnFontSelectedListener {
    private lateinit var inputMethodManager: InputMethodManager
    private var textColor: Int = Color.WHITE
    // Sent to addText as is if no font is tapped; the preview typeface only changes in
    // onFontSelected, so until then the input shows its layout default.
    private var fontName: String = "aachenb.ttf"
    private var viewModel: PridaTroViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Focus comes first so the keyboard requests below target edit_text.
        edit_text.requestFocus()
        inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(edit_text, InputMethodManager.SHOW_IMPLICIT)
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

        edit_text.setTextColor(Color.WHITE)

        /**
         * Setup the color picker for text color
         */
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rvColors.layoutManager = layoutManager
        // Scoped to the host activity, so addText reaches the same instance the activity holds;
        // with no activity this stays null and the !! below throws.
        viewModel = activity?.let { ViewModelProvider(it).get(PridaTroViewModel::class.java) }

        val colorPickerAdapter = ColorPickerAdapter(viewModel!!)
        rvColors.adapter = colorPickerAdapter
        colorPickerAdapter.colorSelectedListener = this

        /**
         * Setup the font picker for text font
         */
        val fontLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rvFonts.layoutManager = fontLayoutManager
        val fontAdapter = FontAdapter(viewModel!!)
        fontAdapter.setOnFontSelectedListener(this)
        rvFonts.adapter = fontAdapter

        btnDone.setOnClickListener {
            // The keyboard is hidden while the view's window token is still attached, before
            // dismiss tears the dialog down.
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            dismiss()
            val inputText = edit_text.text.toString()
            // isEmpty only checks length, so "   " is still added while "" is dropped.
            if (!TextUtils.isEmpty(inputText)) {
                viewModel?.addText(inputText, textColor, fontName)
            }
        }
    }

    /**
     * CallBack when font color is selected it will change
     * color of the text being typed
     *
     * @param color selected color
     */
    override fun onColorSelected(color: Int) {
        edit_text.setTextColor(color)
        textColor = color
    }

    override fun onFontSelected(fontName: String) {
        this.fontName = fontName
        // Loads from the same assets "fonts" folder FontAdapter lists, so the bare file names it
        // passes resolve here.
        edit_text.typeface = Typeface.createFromAsset(activity?.assets, "fonts/$fontName")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.add_text_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog
        dialog?.let {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            // Set in onStart, once the dialog's window exists; full size with a transparent
            // background lets the layout cover the whole screen.
            it.window!!.setLayout(width, height)
            it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
