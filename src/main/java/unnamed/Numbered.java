/*
 * Contract for any object that reports an int through getNumber.
 */
package unnamed;

public interface Numbered
{
	int getNumber();
}
