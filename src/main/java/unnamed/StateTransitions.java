/*
 * Defines byte codes for task states and checks which moves between them are allowed. Negative
 * codes are terminal: a negative current state is never a legal move and never counts as blocked.
 * canTransition gives the forward paths, such as IDLE to FINISHED to DONE. isTransitionBlocked
 * says which moves are refused from states 1 to 6. Both methods reject a move to the same state,
 * except from WAITING or LOADING.
 */
package unnamed;

public class StateTransitions {
    public static final byte STATE_CANCELLED = -4;
    public static final byte STATE_ABORTED = -3;
    public static final byte STATE_STOPPED = -2;
    public static final byte STATE_FAILED = -1;
    public static final byte STATE_IDLE = 0;
    public static final byte STATE_RUNNING = 1;
    public static final byte STATE_PAUSED = 2;
    public static final byte STATE_WAITING = 3;
    public static final byte STATE_SYNCING = 4;
    public static final byte STATE_LOADING = 5;
    public static final byte STATE_RETRYING = 6;
    public static final byte STATE_FINISHED = 10;
    public static final byte STATE_DONE = 11;

    /**
     * True only for status IDLE or WAITING.
     */
    public static boolean isFinished(DownloadTask3 task) {
        return task.getStatus() == STATE_IDLE || task.getStatus() == STATE_WAITING;
    }

    public static boolean isPositive(int state) {
        return state > 0;
    }

    public static boolean isNegative(int state) {
        return state < 0;
    }

    public static boolean canTransition(int currentState, int targetState) {
        // A request to stay in the same state fails here unless it is WAITING or LOADING; for
        // example, WAITING to WAITING passes and then returns true below.
        if (currentState == STATE_WAITING || currentState == STATE_LOADING || currentState != targetState) {
            if (isNegative(currentState)) {
                return false;
            }
            // Any non-negative state may move to FAILED or STOPPED.
            switch(targetState) {
                case STATE_FAILED:
                case STATE_STOPPED:
                    return true;
            }
            // SYNCING and any code not named here fall through to false.
            if (currentState != STATE_IDLE) {
                if (currentState == STATE_RUNNING) {
                    return targetState == STATE_RETRYING;
                } else if (currentState != STATE_PAUSED && currentState != STATE_WAITING) {
                    if (currentState != STATE_LOADING && currentState != STATE_RETRYING) {
                        if (currentState == STATE_FINISHED) {
                            return targetState == STATE_DONE;
                        } else if (currentState == STATE_DONE) {
                            return targetState == STATE_CANCELLED || targetState == STATE_ABORTED || targetState == STATE_RUNNING;
                        } else {
                            return false;
                        }
                    } else {
                        return targetState == STATE_PAUSED || targetState == STATE_LOADING;
                    }
                } else {
                    return targetState == STATE_ABORTED || targetState == STATE_WAITING || targetState == STATE_LOADING;
                }
            } else {
                return targetState == STATE_FINISHED;
            }
        } else {
            return false;
        }
    }

    /**
     * Example: LOADING to RUNNING is not blocked, but LOADING to PAUSED is.
     */
    public static boolean isTransitionBlocked(int currentState, int targetState) {
        if (currentState == STATE_WAITING || currentState == STATE_LOADING || currentState != targetState) {
            if (isNegative(currentState)) {
                return false;
            } else {
                // A move from any state 1 to 6 into FINISHED or DONE is never blocked.
                if (currentState < STATE_RUNNING || currentState > STATE_RETRYING || targetState < STATE_FINISHED || targetState > STATE_DONE) {
                    if (currentState != STATE_RUNNING) {
                        if (currentState != STATE_PAUSED) {
                            if (currentState != STATE_WAITING) {
                                if (currentState != STATE_LOADING) {
                                    if (currentState != STATE_RETRYING) {
                                        // IDLE, SYNCING, FINISHED and DONE block every move that
                                        // reaches this point.
                                        return true;
                                    }
                                    return targetState != STATE_IDLE && targetState != STATE_RUNNING;
                                }
                                return targetState != STATE_RUNNING && targetState != STATE_RETRYING;
                            }
                            return targetState != STATE_IDLE && targetState != STATE_RUNNING && targetState != STATE_PAUSED && targetState != STATE_RETRYING;
                        }
                        return targetState != STATE_IDLE && targetState != STATE_RUNNING && targetState != STATE_RETRYING;
                    }
                    return targetState != STATE_IDLE;
                }
                return false;
            }
        } else {
            return false;
        }
    }
}
