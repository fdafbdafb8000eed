/*
 * Closes DialogUtils' current dialog and runs its callback once, clearing it so a later close does
 * not repeat it.
 */
package com.blogspot.solveno.sintetizadordevoz;

class DismissRunnable implements Runnable{

	@Override
	public void run() {
		try{
			DialogUtils.dialog.dismiss();
		} catch (IllegalArgumentException e) {
		}
		
		if (DialogUtils.callback != null){
			DialogUtils.callback.onDismissed();
			DialogUtils.callback = null;
		}
	}

}
