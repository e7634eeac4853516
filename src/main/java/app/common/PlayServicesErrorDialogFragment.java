/*
 * Shows a caller-built Dialog inside a DialogFragment and forwards its cancellation to an optional
 * listener. newInstance stores the dialog and the listener on a new fragment. onCreateDialog then
 * hands that dialog to the framework, and onCancel relays cancel events. If no dialog was set, the
 * fragment falls back to an empty AlertDialog and turns off dialog showing.
 */
package app.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.service.Preconditions;
import nullness.NonNull;
import nullness.Nullable;

public class PlayServicesErrorDialogFragment extends  DialogFragment {

  private Dialog dialog ;
  @Nullable
  private Dialog defaultDialog;
  private DialogInterface.OnCancelListener cancelListener;
  
  @NonNull
  public static PlayServicesErrorDialogFragment newInstance(@RecentlyNonNull Dialog dialog){
    return newInstance(dialog,null);
  }
  

  @NonNull
  public static PlayServicesErrorDialogFragment newInstance(@RecentlyNonNull Dialog dialog,@Nullable DialogInterface.OnCancelListener listener){
   PlayServicesErrorDialogFragment dialogFragment=new PlayServicesErrorDialogFragment();
      Dialog nonNullDialog=Preconditions.checkNotNull(dialog,"Cannot display null dialog");
      // Clearing the dialog's own listeners leaves cancellation to this fragment's onCancel, which
      // relays it to cancelListener.
      nonNullDialog.setOnCancelListener(null);
      nonNullDialog.setOnDismissListener(null);
      dialogFragment.dialog=nonNullDialog;
      if (listener!=null) {
        dialogFragment.cancelListener = listener;
      }
      return dialogFragment;
  }

  @Override
  public void show(@RecentlyNonNull FragmentManager manager,@Nullable String tag){
    super.show(manager,tag);
  }
  @Override
  @NonNull
  public Dialog onCreateDialog(@Nullable Bundle bundle){
    Dialog dialog=this.dialog;
    // dialog is null when the fragment was not built through newInstance. The blank fallback
    // dialog is created once and then reused.
    if(dialog==null){
      setShowsDialog(false);
      if(defaultDialog==null){
        defaultDialog=new AlertDialog.Builder(requireActivity()).create();
      }
      dialog=defaultDialog;
    }
    return dialog;
  }

  @Override
  public void onCancel(@RecentlyNonNull DialogInterface dialog){
    // A null listener, as the one-argument newInstance gives, makes cancellation a no-op here.
    if(cancelListener!=null){
      cancelListener.onCancel(dialog);
    }
  }
  

}
