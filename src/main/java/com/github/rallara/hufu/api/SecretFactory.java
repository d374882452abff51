/*
 * Creates combined keys, either fresh at random or from a string.
 */
package com.github.rallara.hufu.api;

public interface SecretFactory {

    public Secret createRandom();

    public Secret createFromString(String string);

}
