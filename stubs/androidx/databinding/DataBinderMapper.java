/* Stand-in for the androidx data binding runtime (not served here): turns an inflated layout into
 * its generated binding. */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    /**
     * Returns the binding for a view inflated from layoutId, or null when the layout is not one
     * of this mapper's.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
