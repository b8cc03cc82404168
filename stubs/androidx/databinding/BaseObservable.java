/* Stand-in for the androidx data binding runtime (not served here): an object that tells its
 * registered callbacks which property changed. */
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

public class BaseObservable {

    /**
     * Told the id of each property that changed; 0 stands for all of them.
     */
    public abstract static class OnPropertyChangedCallback {
        public abstract void onPropertyChanged(BaseObservable sender, int propertyId);
    }

    private final List<OnPropertyChangedCallback> callbacks = new ArrayList<>();

    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    public void notifyPropertyChanged(int fieldId) {
        List<OnPropertyChangedCallback> copy;
        synchronized (this) {
            copy = new ArrayList<>(callbacks);
        }
        for (OnPropertyChangedCallback callback : copy) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
