/*
 * Holds string tokens for feature relations: the operator symbols for or, and and xor, plus text
 * markers for require, exclude, child, parent and root.
 */
package Model.Shared;

public class Featurerelation {

    static public String or = "||";
    static public String and= "&&";
    static public String xor= "^";
    static public String require= "req";
    static public String exclude= "exc";
    static public String child= "child";
    static public String parent= "parent";
    static public String root= "root";

}
