/*
 * BasePresenter.setupListeners is the caller of setPresenter and passes itself; P is the presenter
 * type the screen expects.
 */
package com.evratix.common.mvp.i;

/**
 * What every screen offers its presenter: the presenter hands itself over through setPresenter,
 * and the message calls show a result to the user.
 */
public interface IBaseView<P> {

    void setPresenter(P presenter);

    void showMessage(String message);

    void showSnackSuccessMessage(String message);

    void showSnackErrorMessage(String message);

    void showSnackLoadingMessage(String message);

    void dismissSnackBar();
}
