/*
 * A view model with no state or methods beyond BaseViewModel's.
 */
package com.valvotra.app.smartoffice.viewmodel

import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel

class LoginContentViewModel : BaseViewModel()
