/* Stand-in for AndEngine (GLES2 branch), written for this project from its callers: it draws nothing. */
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	public void onTimePassed(TimerHandler pTimerHandler);
}
