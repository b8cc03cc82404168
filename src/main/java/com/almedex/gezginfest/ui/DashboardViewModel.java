/*
 * Keeps three observable values for the dashboard screens: the selected month, the selected branch
 * and a branch detail. Each is held in a LiveData object created once per ViewModel instance. The
 * getters hand out the mutable holders themselves, so callers can observe them or set them
 * directly.
 */
package com.almedex.gezginfest.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.almedex.gezginfest.network.model.BranchModel;
import com.almedex.gezginfest.network.model.MonthModel;

public class DashboardViewModel extends ViewModel {

    private final MutableLiveData<MonthModel> selectedMont;

    private final MutableLiveData<BranchModel> branchModelLiveData;

    private final MutableLiveData<BranchModel> branchDetailModel;

    public DashboardViewModel(){
        selectedMont = new MutableLiveData<>();
        branchModelLiveData = new MutableLiveData<>();
        branchDetailModel = new MutableLiveData<>();
    }

    public MutableLiveData<BranchModel> getBranchModelMutableLiveData(){
        return branchModelLiveData;
    }

    public MutableLiveData<MonthModel> getSelectedMont() {
        return selectedMont;
    }

    public MutableLiveData<BranchModel> getBranchDetailModel() {
        return branchDetailModel;
    }

    public void setBranchDetailModelValue(BranchModel detailModelValue) {
        this.branchDetailModel.setValue(detailModelValue);
    }

    public void setSelectedMonthValue(MonthModel monthModel){
        this.selectedMont.setValue(monthModel);
    }

    /**
     * LiveData.setValue must run on the main thread, and active observers receive the new branch
     * at once.
     */
    public void setBranchModelValue(BranchModel branchModel){
        this.branchModelLiveData.setValue(branchModel);
    }
}
