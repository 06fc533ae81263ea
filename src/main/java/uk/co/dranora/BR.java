package uk.co.dranora;

/**
 * Ids of the bindable variables of the app's layouts, in alphabetical order as the data binding
 * compiler numbers them; 0 stands for every property at once.
 */
public class BR {
    public static final int _all = 0;
    public static final int callback = 1;
    public static final int data = 2;
    public static final int handler = 3;
    public static final int item = 4;
    public static final int listener = 5;
    public static final int model = 6;
    public static final int selectedCuisinesList = 7;
    public static final int viewModel = 8;
}
