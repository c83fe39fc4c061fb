/*
 * Stand-in for the data-binding runtime's DataBinderMapper base class (not served): just what
 * the app's DataBinderMapperImpl needs to compile and return its dependency list.
 */
package android.databinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
