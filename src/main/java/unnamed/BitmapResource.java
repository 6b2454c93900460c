/*
 * Wraps a bitmap for the resource layer in one of two modes chosen by the constructor and recorded
 * in type. In mode 0, value is the Bitmap and secondary its BitmapPool: get returns the bitmap,
 * size comes from its byte count, and recycle puts it back in the pool. In mode 1, value is
 * Resources and secondary another Resource2, whose bitmap get wraps in a BitmapDrawable, while
 * size, recycling and draw preparation are delegated to that resource.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapResource implements Resource2, Preparable
{
    /**
     * 0 for the bitmap-and-pool form, 1 for the resources-and-resource form; every switch treats
     * any value other than 0 as the second form.
     */
    public final int type;
    public final Object value;
    public final Object secondary;

    /**
     * Returns a new {@link unnamed.BitmapResource} wrapping the given {@link Bitmap}
     * if the Bitmap is non-null or null if the given Bitmap is null.
     *
     * @param bitmapPool The pool the given bitmap is returned to on recycle.
     * @param bitmap     The Bitmap to wrap and from which to obtain the size of the underlying resource.
     */
    public static BitmapResource create(BitmapPool bitmapPool, Bitmap bitmap)
    {
        if (bitmap == null)
        {
            return null;
        }
        else
        {
            return new BitmapResource(bitmapPool, bitmap);
        }
    }

    /**
     * Both arguments are checked by Preconditions2 before being stored.
     */
    public BitmapResource(BitmapPool bitmapPool, Bitmap bitmap)
    {
        this.type = 0;

        Preconditions2.checkNotNull(bitmap, "Bitmap must not be null");
        this.value = bitmap;
        Preconditions2.checkNotNull(bitmapPool, "BitmapPool must not be null");
        this.secondary = bitmapPool;
    }

    public BitmapResource(Resources resources, Resource2 resource)
    {
        this.type = 1;

        Preconditions2.checkNotNull(resources, "Argument must not be null");
        this.value = resources;
        Preconditions2.checkNotNull(resource, "Argument must not be null");
        this.secondary = resource;
    }

    @Override
    public final void prepareForDraw()
    {
        switch (this.type)
        {
            case 0:
                ((Bitmap) this.value).prepareToDraw();

                break;
            default:
                Resource2 resource = (Resource2) this.secondary;

                // The wrapped resource is prepared only when it also implements Preparable;
                // otherwise this does nothing.
                if (resource instanceof Preparable)
                {
                    ((Preparable) resource).prepareForDraw();
                }
        }
    }

    @Override
    public final Class getResourceClass()
    {
        switch (this.type)
        {
            case 0:
                return Bitmap.class;
            default:
                return BitmapDrawable.class;
        }
    }

    @Override
    public final void recycle()
    {
        // Mode 0 returns the bitmap to its pool; mode 1 recycles the wrapped resource rather than
        // any drawable handed out.
        switch (this.type)
        {
            case 0:
                BitmapPool bitmapPool = (BitmapPool) this.secondary;

                bitmapPool.put((Bitmap) this.value);

                break;
            default:
                Resource2 resource = (Resource2) this.secondary;

                resource.recycle();
        }
    }

    @Override
    public final Object get()
    {
        switch (this.type)
        {
            case 0:
                return (Bitmap) this.value;
            default:
                // A new BitmapDrawable is built on every call, around whatever the wrapped
                // resource's get returns.
                return new BitmapDrawable((Resources) this.value, (Bitmap) ((Resource2) this.secondary).get());
        }
    }

    @Override
    public final int getSize()
    {
        switch (this.type)
        {
            case 0:
                return BitmapSizes.getByteSize((Bitmap) this.value);
            default:
                return ((Resource2) this.secondary).getSize();
        }
    }
}
