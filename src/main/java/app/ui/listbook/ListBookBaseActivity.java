/*
 * Base activity that fills ListBookActivity's injected fields once, before the superclass's
 * onCreate runs, by casting the generated component to ListBookInjector.
 */
package app.ui.listbook;

import android.os.Bundle;

import app.base.BaseContentActivity;

import com.solrito.lawofattraction.ui.book.listbook.ListBookActivity;

public abstract class ListBookBaseActivity extends BaseContentActivity {
    public boolean injected = false;

    public ListBookBaseActivity(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public void inject() {
        // The injected flag turns later inject calls into no-ops. The cast requires this instance
        // to be a ListBookActivity.
        if (!injected) {
            injected = true;
            ((ListBookInjector) generatedComponent()).injectListBookActivity((ListBookActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        inject();
        super.onCreate(bundle);
    }


}
