// Stand-in for the numbered-enum type of Firebase's proto encoders (an enum constant with a wire number).
package common;

public interface NumberedEnum {
    int getNumber();
}
