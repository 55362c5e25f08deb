/*
 * On click, reads the address form's fields and rejects the submit with a toast when any required
 * field is blank. Otherwise it shows the progress bar and sends the address through
 * TaskLauncher.addAddress with an AddAdressSubmitCallback, which ends the flow. The postal code
 * and the default check box are optional and never block the submit.
 */
package cn.renvefen.activity.aboutmeact;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.app.TaskLauncher;

final class AddAdressSubmitListener implements View.OnClickListener {
    final AddAdressAct addAdress;

    AddAdressSubmitListener(AddAdressAct act) {
        addAdress = act;
    }

    @Override
    public final void onClick(View v) {
        String consigner = addAdress.nameEdit.getText().toString();
        String cellphone = addAdress.phoneEdit.getText().toString();
        boolean isDefault = addAdress.defaultCheckBox.isChecked();
        String detail = addAdress.detailEdit.getText().toString();
        String postalCode = addAdress.postalEdit.getText().toString();
        // Debug output that compares the raw and trimmed lengths of the province label.
        Log.d("test", (new StringBuilder("province------")).append(addAdress.selectedProvince).append("-----provinceSize------>")
                .append(addAdress.selectedProvince.length()).append("======trim--").append(addAdress.selectedProvince.trim().length()).toString());
        // The check joins the six fields with "not blank" terms. Any change here must keep the
        // same mapping between isNotBlank's result and the toast branch.
        if (!addAdress.isNotBlank(consigner) || !addAdress.isNotBlank(cellphone) || !addAdress.isNotBlank(addAdress.selectedProvince) || !addAdress.isNotBlank(addAdress.selectedCity.trim())
                || !addAdress.isNotBlank(addAdress.selectedDistrict.trim()) || !addAdress.isNotBlank(detail)) {
            Toast.makeText(addAdress, "\u8BF7\u6838\u5BF9\u5730\u5740\u4FE1\u606F\uFF0C\u4E0D\u80FD\u6709\u7A7A\u4FE1\u606F", Toast.LENGTH_SHORT).show();
            return;
        } else {
            addAdress.progressBar.setVisibility(View.VISIBLE);
            // The three labels are trimmed and joined with no separator into one region string, so
            // province "A ", city "B" and district "C" give "ABC". isDefault is sent as "1" or
            // "0", and the postal code passes through as typed.
            TaskLauncher.addAddress(new AddAdressSubmitCallback(this), AppCache.loadUser(addAdress).getUserId(), consigner, cellphone,
                    (new StringBuilder(String.valueOf(addAdress.selectedProvince.trim()))).append(addAdress.selectedCity.trim()).append(addAdress.selectedDistrict.trim()).toString(), "",
                    detail, isDefault ? "1" : "0", (new StringBuilder(String.valueOf(postalCode))).toString());
            return;
        }
    }

}
