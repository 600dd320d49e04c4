package tv.ixmevo.luga_link_tv.view.dialogFragment;

/**
 * Implemented by CensoredDialog, which returns the text currently typed in its password field.
 */
public interface ConsoredDialogView {
    /**
     * Reads a bound view, so it is only valid while the dialog's view exists.
     */
    String getConsoredPassword();
}
