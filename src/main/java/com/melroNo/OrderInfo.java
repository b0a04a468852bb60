/*
 * Declares an empty class with no fields or methods.
 */
package com.melroNo;

public class OrderInfo 
{
}
