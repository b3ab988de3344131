/*
 * Interface used by ListBookBaseActivity to inject a ListBookActivity through the generated
 * component.
 */
package app.ui.listbook;

import com.solrito.lawofattraction.ui.book.listbook.ListBookActivity;

public interface ListBookInjector {
    void injectListBookActivity(ListBookActivity activity);
}
