// Stand-in for the recipe viewer's focus group.
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
