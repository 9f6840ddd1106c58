/*
 * Supplies the list of purchasable products to a callback. It takes the JSON text from the remote
 * config value first, and falls back to the bundled ProductsFile.json asset when that value is
 * null or empty.
 */
package com.valneZa.epaper.data.network.interactors

import com.valneZa.epaper.data.assets.AssetsManager
import com.valneZa.epaper.data.models.network.AboProduct
import com.valneZa.epaper.data.models.network.AboProductList
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider
import com.valneZa.epaper.misc.converters.ObjectToStringConverter

import javax.inject.Inject

class InAppConfigInteractor @Inject constructor(
	private val firebaseConfigValuesProvider: FirebaseConfigValuesProvider,
	private val assetsManager: AssetsManager,
	private val objectToStringConverter: ObjectToStringConverter
) {

	fun execute(callback: (List<AboProduct>, Throwable?) -> Unit) {
		var productsString = firebaseConfigValuesProvider.productsFile;
		if (productsString.isNullOrEmpty()) {
			productsString = assetsManager.getStringFromAssets("ProductsFile.json")
		}

		// When both sources give nothing, an empty list is delivered instead of an error; the
		// callback's Throwable is null on every path in this method.
		if (productsString.isNullOrEmpty()) {
			callback.invoke(emptyList(), null)
		} else {
			val productsList =
				objectToStringConverter.formString(productsString, AboProductList::class.java) as List<AboProduct>
			callback.invoke(productsList, null)
		}
	}

}
