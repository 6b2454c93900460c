/*
 * Applies state changes of one subchannel to a balancer that keeps its subchannels in a map keyed
 * by first address and walks an address index. After recording the new state on the map entry, it
 * updates the balancer's current state and picker. A ready subchannel becomes the only one kept,
 * failures move on to the next address, and transient failure is published once every address has
 * been tried.
 */
package unnamed;

import java.net.SocketAddress;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class SubchannelStateListener implements StateChangeListener {

  public final LeafBalancer balancer;
  public final Assertions subchannel;

  public SubchannelStateListener(LeafBalancer balancer, Assertions subchannel) {

    this.balancer = balancer;
    this.subchannel = subchannel;
  }

  @Override
  public final void onStateChange(StateInfo newState) {
    LeafBalancer balancer = this.balancer;
    CommonUtils util = balancer.helper;
    ConnectionState newState1 = newState.state;
    HashMap addressBuiltinMap = balancer.subchannels;
    Assertions subchannel = this.subchannel;
    SubchannelData entry =
        (SubchannelData) addressBuiltinMap.get((SocketAddress) subchannel.getAddresses().addresses.get(0));
    if (entry == null) {
      return;
    }
    Assertions entrySubchannel = entry.subchannel;
    // Events from a subchannel that is no longer the one stored for its first address are ignored,
    // as are SHUTDOWN events.
    if (entrySubchannel != subchannel || newState1 == ConnectionState.SHUTDOWN) {
      return;
    }
    ConnectionState idle = ConnectionState.IDLE;
    if (newState1 == idle) {
      util.onShutdown();
    }
    SubchannelData.updateState(entry, newState1);
    ConnectionState connecting = ConnectionState.CONNECTING;
    ConnectionState transientFailure = ConnectionState.TRANSIENT_FAILURE;
    // While the balancer is failing, an IDLE subchannel is asked to reconnect instead of the
    // balancer going idle.
    if (balancer.currentState == transientFailure
            || balancer.concludedState == transientFailure) {
      if (newState1 == connecting) {
        // Ignore transient CONNECTING
        return;
      }
      if (newState1 == idle) {
        balancer.requestConnection();
        return;
      }
    }

    int ordinal = newState1.ordinal();
    // Ordinal 0 publishes CONNECTING with a fixed no-result picker.
    if (ordinal == 0) {
      balancer.currentState = connecting;
      balancer.updateBalancingState(connecting, new FixedPicker(PickResult.NO_RESULT, 0));
      return;
    }
    // Ordinal 1 keeps only this subchannel. Every other one is shut down, the map is rebuilt with
    // just this entry marked READY, and the index is moved to its address.
    if (ordinal == 1) {
      balancer.cancelPending();
      for (SubchannelData subchannelData : (Collection<SubchannelData>) addressBuiltinMap.values()) {
        if (!subchannelData.subchannel.equals(entrySubchannel)) {
          subchannelData.subchannel.shutdown();
        }
      }

      addressBuiltinMap.clear();
      ConnectionState ready = ConnectionState.READY;
      SubchannelData.updateState(entry, ready);
      addressBuiltinMap.put((SocketAddress) entrySubchannel.getAddresses().addresses.get(0), entry);
      balancer.addressIndex.seekTo((SocketAddress) subchannel.getAddresses().addresses.get(0));
      balancer.currentState = ready;
      balancer.updateSubchannelState(entry);
      return;
    }
    if (ordinal != 2) {
      // Ordinal 3 rewinds the index to the first address of the first group and publishes IDLE.
      if (ordinal == 3) {
        AddressIndex index = balancer.addressIndex;
        index.groupIndex = 0;
        index.addressIndex = 0;
        balancer.currentState = idle;
        balancer.updateBalancingState(idle, new RequestConnectionPicker(balancer, balancer));
        return;
      }
      Log2.reportUnexpected(newState1, "Unsupported state:");
      return;
    }

    // Ordinal 2: if the failing subchannel is the one at the current index position and the index
    // advances, pending work is cancelled and the next address is tried.
    if (balancer.addressIndex.isValid()
            && ((SubchannelData) addressBuiltinMap.get(balancer.addressIndex.currentAddress())).subchannel == subchannel
            && balancer.addressIndex.advance()) {
      balancer.cancelPending();
      balancer.requestConnection();
    }
    AddressIndex builtinHandler = balancer.addressIndex;
    if (builtinHandler != null && !builtinHandler.isValid()) {
      int count = addressBuiltinMap.size();
      List list = balancer.addressIndex.addressGroups;
      // Once the index is past the end, failure is published only if the map holds at least as
      // many subchannels as there are address groups.
      if (count >= (list != null ? list.size() : 0)) {
        Iterator iterator1 = addressBuiltinMap.values().iterator();
        for (; iterator1.hasNext(); ) {
          // Report failure only once every subchannel has been attempted
          if (!((SubchannelData) iterator1.next()).attempted) {
            return;
          }
        }

        balancer.currentState = transientFailure;

        balancer.updateBalancingState(transientFailure, new FixedPicker(PickResult.withError(newState.status), 0));
        // Example with 3 groups: the third published failure, or an earlier one if a refresh was
        // requested, resets the counter and calls the helper's onShutdown.
        int i = balancer.failureCount + 1;
        balancer.failureCount = i;
        List list2 = balancer.addressIndex.addressGroups;
        int size = list2 != null ? list2.size() : 0;
        if (i >= size || balancer.refreshRequested) {
          balancer.refreshRequested = false;
          balancer.failureCount = 0;
          util.onShutdown();
        }
      }
    }
  }

}
