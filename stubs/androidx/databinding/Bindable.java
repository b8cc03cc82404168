/* Stand-in for the androidx data binding runtime (not served here): marks an observable binding property. */
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Bindable {
}
