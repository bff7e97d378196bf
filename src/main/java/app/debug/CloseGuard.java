/*
 * Tracks whether a resource was released. checkReleased throws IllegalStateException once
 * setReleased(true) has been called, and setReleased(false) clears that state. create picks
 * between a guard that keeps a stack trace of the release call and a plain boolean one.
 */
package app.debug;

import androidx.annotation.NonNull;

public abstract class CloseGuard {

    private static final boolean enabled = false;


    /**
     * Private, so only the nested guards can extend this class.
     */
    private CloseGuard() {}

    public abstract void setReleased(boolean r);

    public abstract void checkReleased();

    @NonNull
    public static CloseGuard create() {
        // enabled is a false constant, so this returns a BooleanGuard.
        return enabled ? new StackTraceGuard() : new BooleanGuard();
    }

    public static class StackTraceGuard extends CloseGuard {

        public StackTraceGuard() {
            super();
        }

        @Override
        public void setReleased(boolean r) {
            // The exception is created at release time, so its stack trace becomes the cause of
            // the later failure.
            releaseStack = r ? new RuntimeException("Released") : null;
        }

        @Override
        public void checkReleased() {
            if (releaseStack != null) {
                throw new IllegalStateException("Already released", releaseStack);
            }
        }

        private volatile RuntimeException releaseStack;
    }

    public static class BooleanGuard extends CloseGuard {

        public BooleanGuard() {
            super();
        }

        @Override
        public void setReleased(boolean r) {
            released = r;
        }

        @Override
        public void checkReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }

        private volatile boolean released;
    }

}
