package com.cyvidor.xycwhiteball.Bean;

/**
 * EventBus event: show (when switched on) or hide the floating ball.
 */
public class ShowBallBean {
    private boolean show;

    public ShowBallBean(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
