/*
 * Bottom-sheet dialog for text display settings that shares the hosting activity's
 * DetailViewModel. Seek-bar drags by the user go to the view model's font-size LiveData, and
 * font-button taps send the button's label to its font-name LiveData. On open, the sheet shows
 * StyleConfig's current background color and text size. The finish button stores StyleConfig's
 * background, size and font through the view model's settings, then dismisses the sheet. The
 * listeners read viewmodel, so it must be assigned in onViewCreated before any of them can fire.
 */
package app.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solrito.lawofattraction.R
import com.solrito.lawofattraction.ui.book.details.DetailViewModel
import app.media.StyleConfig
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

class TextSettingsSheet : BottomSheetDialogFragment() {
    /**
     * Reading this before onViewCreated assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var viewmodel: DetailViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shares the DetailViewModel held by the hosting activity
        viewmodel = activity?.let { host ->
            val store: ViewModelStore = host.viewModelStore
            val factory: ViewModelProvider.Factory = host.defaultViewModelProviderFactory
            // canonicalName is null only for local or anonymous classes, which the throw rejects.
            val canonicalName = DetailViewModel::class.java.canonicalName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key is the default prefix plus the canonical class name, e.g.
            // "androidx.lifecycle.ViewModelProvider.DefaultKey:com.solrito.lawofattraction.ui.book.details.DetailViewModel",
            // so the sheet and the activity resolve the same instance.
            val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
            // get creates the instance through the activity's default factory if the store has
            // none under this key yet.
            ViewModelProvider(store, factory).get(key, DetailViewModel::class.java)
        }!!
        // The listener forwards a value only when fromUser is true. The setProgress call at the
        // end of this method therefore does not push StyleConfig.textSize back into the LiveData.
        findViewById<DiscreteSeekBar>(R.id.seekbarTextSize)
                .setOnProgressChangeListener(object : DiscreteSeekBar.OnProgressChangeListener {
                    override fun onProgressChanged(seekBar: DiscreteSeekBar?, value: Int, fromUser: Boolean) {
                        value.takeIf {
                            fromUser
                        }?.let {
                            viewmodel
                                    .getFontSizeLiveData()
                                    .setValue(value)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {}

                    override fun onStopTrackingTouch(seekbar: DiscreteSeekBar?) {}
                })



        // Index 0 marks the finish button. Indexes 1 to 6 are font buttons, and they send their
        // own label text rather than this number.
        findViewById<Button>(R.id.btnFinish).setOnClickListener(FontButtonListener(0,
                this))
        findViewById<Button>(R.id.btnBaskerville).setOnClickListener(FontButtonListener(1,
                this))
        findViewById<Button>(R.id.btnVerdana).setOnClickListener(FontButtonListener(2,
                this))
        findViewById<Button>(R.id.btnGeorgia).setOnClickListener(FontButtonListener(3,
                this))
        findViewById<Button>(R.id.btnHelveticaNeue).setOnClickListener(FontButtonListener(4,
                this))
        findViewById<Button>(R.id.btnMyriadPro).setOnClickListener(FontButtonListener(5,
                this))
        findViewById<Button>(R.id.btnTrebuchet).setOnClickListener(FontButtonListener(6,
                this))

        // 0 maps to light, 1 to dark and 2 to sepia. Any other value leaves the group with nothing
        // checked.
        when (StyleConfig.backgroundColor) {
            0 -> findViewById<RadioGroup>(R.id.rgBgColor).check(findViewById<RadioButton>
            (R.id.rbColorLight).id)
            1 -> findViewById<RadioGroup>(R.id.rgBgColor).check(findViewById<RadioButton>
            (R.id.rbColorDark).id)
            2 -> findViewById<RadioGroup>(R.id.rgBgColor).check(findViewById<RadioButton>
            (R.id.rbColorSepia).id)
        }

        // The listener is attached after the initial check, so the check above is not passed to
        // ColorThemeListener.
        findViewById<RadioGroup>(R.id.rgBgColor).setOnCheckedChangeListener(ColorThemeListener(this))
        findViewById<DiscreteSeekBar>(R.id.seekbarTextSize).setProgress(StyleConfig.textSize)
    }

    /**
     * Holds the sheet so a click can reach its viewmodel and dismiss it.
     */
    private class FontButtonListener(
            private val index: Int,
            private val sheet: TextSettingsSheet
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            when (index) {
                0 -> {
                    // These values come from StyleConfig, not from the LiveData the sheet has been
                    // updating.
                    sheet.viewmodel.settings.setBackgroundStyle(StyleConfig.backgroundColor)
                    sheet.viewmodel.settings.setFontSize(StyleConfig.textSize)
                    sheet.viewmodel.settings.setFontStyle(StyleConfig.fontFamily)
                    sheet.dismiss()
                }
                // The cast requires that every font listener is attached to a Button. The label
                // text becomes the font name.
                1, 2, 3, 4, 5, 6 -> sheet.viewmodel.getFontNameLiveData().setValue((view as Button).text.toString())
            }
        }
    }

    /**
     * requireView throws if this is called before onCreateView returns a view or after the view is
     * destroyed.
     */
    private fun <T : View> findViewById(viewId: Int): T = requireView().findViewById<T>(viewId)!!

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.setting_layout, container, false)
    }

}
