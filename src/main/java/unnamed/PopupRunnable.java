/*
 * Runnable whose mode picks one of two jobs. Mode 0 invalidates features 0 and 108 when bits 0x1
 * and 0x1000 are pending, then clears the pending bits and the posted marker. Any other mode shows
 * the popup and cancels any running fade. It then fades the content in if the decor view is
 * installed and laid out, and otherwise shows it fully at once.
 */
package unnamed;

public final class PopupRunnable implements Runnable {
  public final int mode;
  public final PopupHost popup;
  
  public PopupRunnable(PopupHost popup, int mode) {
    this.mode = mode;
    this.popup = popup;
  }
  
  @Override
  public final void run() {
    int mode = this.mode;
    PopupHost popupHost = this.popup;
    switch (mode) {
      default:
        // 55 = top | fill horizontal
        popupHost.popupWindow.showAtLocation(popupHost.contentView, 55, 0, 0);
        ViewAnimation running = popupHost.fadeAnimation;
        if (running != null)
          running.cancel();
        if (popupHost.decorInstalled && popupHost.decorView != null) {
          boolean laidOut = popupHost.decorView.isLaidOut();
          if (laidOut) {
            popupHost.contentView.setAlpha(0.0F);
            ViewAnimation animation = ViewAnimations.animate(popupHost.contentView);
            animation.alpha(1.0F);
            popupHost.fadeAnimation = animation;
            animation.setListener(new FadeListener(this, 0));
            // This early return stops the immediate alpha of 1 below from cutting the fade short.
            return;
          } 
        } 
        popupHost.contentView.setAlpha(1.0F);
        popupHost.contentView.setVisibility(0);
        return;
      case 0:
        break;
    } 
    if ((popupHost.pendingFeatures & 0x1) != 0)
      popupHost.invalidateFeature(0); 
    if ((popupHost.pendingFeatures & 0x1000) != 0)
      popupHost.invalidateFeature(108); 
    popupHost.invalidatePosted = false;
    popupHost.pendingFeatures = 0;
  }
}
