package com.dalvoto.manage.vpn.view;

/**
 * The VPN's picture code: the points the user taps, each with its number in tap order.
 */
public class RandCodeLayout {

    /** One tapped point of the picture code. */
    public static class ClickPoint {
        private final int num;

        public ClickPoint(int num) {
            this.num = num;
        }

        public int getNum() {
            return num;
        }
    }
}
