package binding;

/** The data-binding adapters; one implementation, in bindingadapter. */
public class AvatarBindingAdapter extends bindingadapter.AvatarBindingAdapter {
}
