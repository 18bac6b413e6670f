package callback;

/**
 * A click callback of a data-binding layout: run() hands the fixed {@link #sourceId} of the clicked
 * view to the binding, which calls the handler bound to that view.
 */
public final class ClickDispatcher implements Runnable {

    /** Bindings that receive clicks as onClick(sourceId). */
    public interface ClickListener {
        void onClick(int sourceId);
    }

    /**
     * Bindings that receive clicks in the data-binding style; a binding overrides the one of the two
     * methods it uses.
     */
    public interface Listener {
        default void onClick(int sourceId) {
        }

        default void _internalCallbackOnClick(int sourceId) {
        }
    }

    private final ClickListener clickListener;
    private final Listener listener;
    private final int sourceId;

    public ClickDispatcher(ClickListener clickListener, int sourceId) {
        this.clickListener = clickListener;
        this.listener = null;
        this.sourceId = sourceId;
    }

    public ClickDispatcher(Listener listener, int sourceId) {
        this.clickListener = null;
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void run() {
        if (clickListener != null) {
            clickListener.onClick(sourceId);
        } else if (listener != null) {
            listener.onClick(sourceId);
            listener._internalCallbackOnClick(sourceId);
        }
    }
}
