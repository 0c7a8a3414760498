package unnamed;

/**
 * Maps each data item to the ViewHolderType that should display it.
 */
public interface ViewTypeResolver {
    /**
     * 返回数据项对应的ViewHolderType
     */
    public ViewHolderType getViewType(Object dataItem);
}
