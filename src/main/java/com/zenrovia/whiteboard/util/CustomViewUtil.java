/*
 * Maps a count to a delay in milliseconds: 101 gives 60, 51 gives 100, 21 gives 150, and 20 gives
 * 200.
 */
package com.zenrovia.whiteboard.util;

public class CustomViewUtil {
    public static long getDelay(int floorInstanceCount) {
        if(floorInstanceCount > 100) {
            return 60;
        }
        if(floorInstanceCount > 50) {
            return 100;
        }
        if(floorInstanceCount > 20) {
            return 150;
        }
        return 200;
    }
}
