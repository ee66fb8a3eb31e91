// Stand-in for Material's BottomSheetDialogFragment: a DialogFragment that shows its view as a
// dialog.
package com.google.android.material.bottomsheet;

import androidx.fragment.app.DialogFragment;

public class BottomSheetDialogFragment extends DialogFragment {
}
