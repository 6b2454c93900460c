/*
 * Maps a LinkedTags argument to a fixed result chosen by kind: 0 gives null, and any other value
 * gives "null=null".
 */
package okhttp3.internal;

import unnamed.Function1;

public final class TagFormatter
        implements Function1
{
    public final int kind;

    public TagFormatter(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj)
    {
        int kind = this.kind;
        LinkedTags linked = (LinkedTags) obj;
        switch (kind)
        {
            case 0:
            {
                break;
            }
            default:
            {
                // getClass() throws NullPointerException on a null argument, in both branches.
                linked.getClass();
                return "null=null";
            }
        }
        linked.getClass();
        return null;
    }
}
