/*
 * Immutable complex number supporting multiplication, addition and text formatting. Only the real
 * part has a getter.
 */
package com.blogspot.solveno.sintetizadordevoz;

public class Complex {
	
	private final double realPart;
	private final double imagPart;

	public Complex(double real, double imag) {
		realPart = real;
		imagPart = imag;
	}

	@Override public String toString() {
		// A zero part is omitted: (3,0) prints "3.0", (0,2) prints "2.0i", (3,-2) prints "3.0 -
		// 2.0i", and (0,0) prints "0.0".
		if(imagPart == 0) return realPart + "";
		if(realPart == 0) return imagPart + "i";
		if(imagPart < 0) return realPart + " - " + (-imagPart) + "i";
		return realPart + " + " + imagPart + "i";
	}

	public Complex multiply(Complex binb) {
		
		Complex a = this;
		Complex b = binb;
		
		// Computes (a+bi)(c+di) = (ac−bd) + (ad+bc)i; for example, (1+2i)(3+4i) gives −5+10i.
		double real = a.realPart * b.realPart - a.imagPart * b.imagPart;
		double imag = a.realPart * b.imagPart + a.imagPart * b.realPart;
		return new Complex(real, imag);
	}
	
	public double getReal() {
		return realPart;
	}
	
	/**
	 * Static, and returns a new value; neither operand is changed.
	 */
	public static Complex add(Complex binb, Complex cinb){	
		Complex b = binb;
		Complex c = cinb;
		Complex a;
		double real = b.realPart + c.realPart;
		double imag = b.imagPart + c.imagPart;
		a  = new Complex(real, imag);
		return a;
	}
}
