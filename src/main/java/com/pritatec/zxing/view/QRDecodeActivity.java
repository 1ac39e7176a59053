/*
 * Plain QR scanner screen: hosts TyQRdecodeFragment and returns the decoded text under "result"
 * with RESULT_OK, or "-1" when a picked image holds no code.
 */
package com.pritatec.zxing.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.pritatec.zxing.viewmodel.QRDecodeViewModel;

public class QRDecodeActivity extends AppCompatActivity {

    /**
     * Builds the launch intent. The fromAlbum flag goes under the fragment's own album key, and
     * onCreate hands every extra to the fragment as its arguments.
     */
    public static Intent getStartIntent(Context context, boolean fromAlbum) {
        Intent intent = new Intent(context, QRDecodeActivity.class);
        intent.putExtra(TyQRdecodeFragment.EXTRA_ALBUM, fromAlbum);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this activity. Any fragment that asks the activity's
        // ViewModelProvider gets this same instance, so a result it posts reaches the observer
        // below.
        QRDecodeViewModel viewModel = new ViewModelProvider(this).get(QRDecodeViewModel.class);
        viewModel.getResultLiveData().observe(this, result -> {
            Intent data = new Intent();
            // A null result (a gallery picture with no code in it) becomes "-1". Both outcomes
            // still return RESULT_OK, so callers must check the text to tell them apart.
            data.putExtra("result", result == null ? "-1" : result.getText());
            setResult(RESULT_OK, data);
            finish();
        });
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and replacing it again would rebuild it and lose its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, TyQRdecodeFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }
    }
}
