package com.allador.android;

/**
 * Adds no behaviour; everything is inherited from AlladorApplication.
 */
public class ProductionAlladorApplication extends AlladorApplication
{

}
