package androidx.databinding;

import android.view.View;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.List;

/**
 * The app's data binding glue: DataBindingUtil looks this class up by name and asks it for the
 * binding of each layout. It merges the mappers of the app's modules; they are added by package (the
 * library appends ".DataBinderMapperImpl"), so a module whose mapper is not in the build is skipped.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String[] MODULES = {"com.valvotra.app.smartoffice", "com.valvotra.app.facesdk"};

    DataBinderMapperImpl() {
        for (String module : MODULES) {
            addMapper(module);
        }
        // Answers only for modules whose mapper is still out of the build.
        addMapper(new ByTagMapper());
    }

    /**
     * Finds a layout's binding class from the tag of its root, "layout/NAME_0" ->
     * MODULE.databinding.NameBindingImpl, and builds it with its (component, root) constructor.
     * Modules whose own mapper is in the build are left to it.
     */
    static final class ByTagMapper extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            Object tag = view.getTag();
            if (!(tag instanceof String) || !((String) tag).startsWith("layout/") || !((String) tag).endsWith("_0")) {
                return null;
            }
            String name = ((String) tag).substring("layout/".length(), ((String) tag).length() - 2);
            StringBuilder cls = new StringBuilder();
            for (String word : name.split("_")) {
                if (!word.isEmpty()) {
                    cls.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
                }
            }
            for (String module : MODULES) {
                if (hasMapper(module)) {
                    continue;
                }
                try {
                    Class<?> impl = Class.forName(module + ".databinding." + cls + "BindingImpl");
                    Constructor<?> c = impl.getConstructor(DataBindingComponent.class, View.class);
                    return (ViewDataBinding) c.newInstance(component, view);
                } catch (ClassNotFoundException | NoSuchMethodException e) {
                    // not this module's layout
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot bind layout " + name, e);
                }
            }
            return null;
        }

        private static boolean hasMapper(String module) {
            try {
                Class.forName(module + ".DataBinderMapperImpl");
                return true;
            } catch (ClassNotFoundException e) {
                return false;
            }
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
        }

        @Override
        public int getLayoutId(String tag) {
            return 0;
        }

        @Override
        public String convertBrIdToString(int localId) {
            return null;
        }

        @Override
        public List<DataBinderMapper> collectDependencies() {
            return Collections.emptyList();
        }
    }
}
