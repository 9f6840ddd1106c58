package com.valneZa.epaper.data.models.network

/**
 * The products file: a JSON array of AboProduct.
 */
class AboProductList : ArrayList<AboProduct>()
