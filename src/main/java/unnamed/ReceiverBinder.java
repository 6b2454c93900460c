/*
 * Multi-purpose base whose two untyped fields, holder and owner, are cast differently by each
 * method. Which constructor was used therefore decides which methods can be called. One group
 * registers and unregisters a broadcast receiver, with owner as the PopupHost and holder as the
 * receiver. Others cache wrapped menu items, check visibility and remove listeners for a
 * ViewOperation, and build a MediaLoader from a Context and a resource class. Subclasses supply
 * the lifecycle hooks and the intent filter; a method whose casts do not match the stored objects
 * throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

public abstract class ReceiverBinder implements LoaderFactory {
   /**
    * Holds a Context, a ViewOperation or the current receiver, depending on the constructor and
    * the method.
    */
   public Object holder;
   /**
    * Holds the arguments, an entry list, a CancelToken, an item map, a PopupHost or a resource
    * Class, as the calling method expects.
    */
   public Object owner;

   public ReceiverBinder(Context context) {
      this.holder = context;
  }

   public ReceiverBinder(Object owner, Object arguments) {
      this.holder = owner;
      this.owner = arguments;
  }

   /**
    * Position of variableA within a range as a fraction from 0 to 1; 15 in a range starting at 10
    * with size 20 gives 0.25, and values outside the range clamp to 0 or 1.
    */
   public static float clampedFraction(int variableA, int rangeStart, int rangeSize) {
      return RangeUtils.clamp((float)(variableA - rangeStart) / rangeSize, 0.0F, 1.0F);
  }

   public abstract void onPause();

   public boolean isVisibilityConsistent() {
      ViewOperation operation = (ViewOperation)this.holder;
      View view = operation.fragment.view;
      view.getClass();
      // state mirrors the view: visibility 0 gives 2, visibility 8 gives 3, and visibility 4 gives
      // 4.
      byte state;
      // The else branch is reached only when alpha is 0 and visibility is 0.
      if (view.getAlpha() != 0.0F || view.getVisibility() != 0) {
         int visibility = view.getVisibility();
         if (visibility != 0) {
            if (visibility != 4) {
               if (visibility != 8) {
                  // Any other visibility value is rejected through ThrowHelper.
                  ThrowHelper.throwIllegalArgument(StringHelper.withNumber(visibility, "Unknown visibility "));
                  return false;
               }

               state = 3;
            } else {
               state = 4;
            }
         } else {
            state = 2;
         }
      } else {
         // a fully transparent view counts as invisible
         state = 4;
      }

      // Only a change into or out of state 2 is inconsistent; current 3 against final 4 passes,
      // while current 2 against final 4 fails.
      if (state != operation.finalState && (state == 2 || operation.finalState == 2)) {
         return false;
      } else {
         return true;
      }
  }

   public abstract void onStart();

   public abstract int getFlags();

   /**
    * Prefills owner with count new EntryHolder objects; a count of zero leaves the list empty.
    */
   public ReceiverBinder(int count) {
      ArrayList list = new ArrayList();
      this.owner = list;

      for (int i = 0; i < count; ++i) {
         ((ArrayList)list).add(new EntryHolder());
      }

  }

   public abstract void onStop();

   public void removeListener() {
      ViewOperation operation = (ViewOperation)this.holder;
      CancelToken token = (CancelToken)this.owner;
      Set listeners = operation.listeners;
      // The operation completes only when this removal empties its listener set; removing a token
      // that is not in the set does nothing.
      if (listeners.remove(token) && listeners.isEmpty()) {
         operation.complete();
      }
  }

   public abstract void onResume();

   public MenuItem wrapMenuItem(MenuItem menuitem) {
      if (menuitem instanceof CompatMenuItem) {
         CompatMenuItem compatItem = (CompatMenuItem)menuitem;
         // The item map is created lazily, on the first CompatMenuItem.
         if ((ItemMap)this.owner == null) {
            this.owner = new ItemMap(0);
         }

         MenuItem wrapped = (MenuItem)((ItemMap)this.owner).get(compatItem);
         menuitem = wrapped;
         // Each CompatMenuItem is wrapped once and later gets the same wrapper back; any other
         // MenuItem passes through unchanged.
         if (wrapped == null) {
            menuitem = new WrappedMenuItem((Context)this.holder, compatItem);
            ((ItemMap)this.owner).put(compatItem, menuitem);
         }
      }

      return menuitem;
  }

   public void unregisterReceiver() {
      ReelDoneReceiver receiver = (ReelDoneReceiver)this.holder;
      if (receiver != null) {
         // holder is cleared even when unregistering fails, so the next registration always starts
         // from a fresh receiver.
         try {
            ((PopupHost)this.owner).context.unregisterReceiver(receiver);
         } catch (IllegalArgumentException e) {
            // the receiver was not registered
         }

         this.holder = null;
      }

   }

   public abstract void onUpdate();

   @Override
   public Component build(SettingsTarget multiClassKey) {
      // owner holds the resource Class, and the loader combines the File and Uri loaders for that
      // class.
      Class resourceClass = (Class)this.owner;
      return new MediaLoader((Context)this.holder, multiClassKey.loaderFor(File.class, resourceClass), multiClassKey.loaderFor(Uri.class, resourceClass), resourceClass);
   }

   public abstract void onAttach(Attachment attachment);

   public void registerReceiver() {
      // unregisterReceiver clears holder, so each call that registers creates a new
      // ReelDoneReceiver.
      this.unregisterReceiver();
      IntentFilter filter = this.createIntentFilter();
      // A filter with no actions registers nothing and leaves holder null.
      if (filter.countActions() != 0) {
         if ((ReelDoneReceiver)this.holder == null) {
            this.holder = new ReelDoneReceiver(this, 0);
         }

         ((PopupHost)this.owner).context.registerReceiver((ReelDoneReceiver)this.holder, filter);
      }
   }

   public ReceiverBinder(PopupHost popupHost) {
      this.owner = popupHost;
  }

   public abstract IntentFilter createIntentFilter();

   public abstract void onDetach();

   public ReceiverBinder() {
   }
}
