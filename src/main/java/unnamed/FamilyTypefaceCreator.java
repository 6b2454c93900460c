/*
 * Builds a Typeface from a single font family by reflection. findCreateMethod looks up Typeface's
 * declared createFromFamiliesWithDefault, which takes an array of the given family type.
 * createTypeface places its argument in a one-element array and invokes the method held in the
 * inherited createMethod field.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class FamilyTypefaceCreator extends TypefaceBuilder {
    @Override
    public final Typeface createTypeface(Object commonGonetFonts) {
        try {
            Object arrayInstance = Array.newInstance(elementType, 1);
            Array.set(arrayInstance, 0, commonGonetFonts);

            // The invocation is static, so the receiver is null; "sans-serif" and the two -1
            // values are passed unchanged.
            Object invoke = createMethod.invoke(null, arrayInstance, "sans-serif", -1, -1);
            return (Typeface) invoke;
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are logged and the method then returns null.
            LogSink.log(e);
        }
        return null;
    }

    @Override
    public final Method findCreateMethod(Class<?> familyType)
            throws NoSuchMethodException {

        // The array class is obtained from a throwaway one-element instance of the family type.
        Class<?> arrayType = Array.newInstance(familyType, 1).getClass();
        Method m = Typeface.class.getDeclaredMethod(
                "createFromFamiliesWithDefault",
                arrayType,
                String.class,
                Integer.TYPE,
                Integer.TYPE
        );
        m.setAccessible(true);
        return m;
    }
}
