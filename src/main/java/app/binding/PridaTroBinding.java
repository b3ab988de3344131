/*
 * Declares the data-binding base for a picker layout: eight public Button fields for the sticker,
 * the asset and the category buttons, plus a view-model slot. PridaTroBindingImpl tags each button
 * and routes its clicks to the view model, so the buttons do nothing until a view model is set.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.solrito.lawofattraction.ui.pridatro.PridaTroViewModel;

public abstract class PridaTroBinding extends ViewDataBinding {
    /**
     * The click handler reads this field at click time; setViewModel sets it and also requests a
     * rebind, which a direct assignment does not.
     */
    public PridaTroViewModel mViewModel;

    public final Button stickerAssetButton;

    public final Button healthButton;

    public final Button jobsButton;

    public final Button loveButton;

    public final Button moneyButton;

    public final Button othersButton;

    public final Button stickerButton;

    public final Button travelButton;

    public PridaTroBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView btnClose, Button stickerAssetButton, Button healthButton, Button jobsButton, Button loveButton, Button moneyButton, Button othersButton, Button stickerButton, Button travelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stickerAssetButton = stickerAssetButton;
        this.healthButton = healthButton;
        this.jobsButton = jobsButton;
        this.loveButton = loveButton;
        this.moneyButton = moneyButton;
        this.othersButton = othersButton;
        this.stickerButton = stickerButton;
        this.travelButton = travelButton;
    }

    public abstract void setViewModel(PridaTroViewModel viewModel);
}
