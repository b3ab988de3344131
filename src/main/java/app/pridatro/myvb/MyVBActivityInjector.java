/*
 * Called by MyVBBaseActivity to inject an activity before its creation.
 */
package app.pridatro.myvb;

import com.solrito.lawofattraction.ui.pridatro.myvb.MyVBActivity;

public interface MyVBActivityInjector {
	void injectActivity(MyVBActivity activity);
}
