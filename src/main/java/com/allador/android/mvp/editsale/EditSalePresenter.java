/*
 * Contract for the edit-sale presenter. init receives the edit mode and the sale, and the save
 * methods take an edited price, currency or description. getSale supplies the Instance that
 * EditSaleActivity.getInstance returns.
 */
package com.allador.android.mvp.editsale;

import com.allador.android.entities.Instance;
import com.allador.libs.easymvp.MvpPresenter;

public interface EditSalePresenter extends MvpPresenter<EditSaleView>{
    void init(EditSaleType mode, Instance instance);
    void savePrice(int value);
    void saveDescription(String value);
    void saveCurrency(String value);
    Instance getSale();
}
