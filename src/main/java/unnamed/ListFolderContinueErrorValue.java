/*
 * Pairs a ListFolderContinueError tag with an optional FolderPathError payload. The static block
 * builds shared RESET and OTHER instances whose path stays null. equals compares tags first and
 * looks at the path only for PATH values; hashCode mixes tag and path, and toString delegates to
 * Formatter2.
 */
package unnamed;

import com.dropbox.core.v2.files.ListFolderContinueError;

import java.util.Arrays;

public final class ListFolderContinueErrorValue
{
	public ListFolderContinueError.Tag	tag;
	public FolderPathError				path;

	public static final ListFolderContinueErrorValue RESET;
	public static final ListFolderContinueErrorValue OTHER;

	static
	{
		ListFolderContinueError.Tag tag = ListFolderContinueError.Tag.RESET;
		ListFolderContinueErrorValue value = new ListFolderContinueErrorValue();
		value.tag = tag;
		RESET = value;
		tag = ListFolderContinueError.Tag.OTHER;
		value = new ListFolderContinueErrorValue();
		value.tag = tag;
		OTHER = value;
	}

	@Override
	public boolean equals(Object other)
	{
		if (other == this)
		{
			return true;
		}
		else if (other == null)
		{
			return false;
		}
		else if (other instanceof ListFolderContinueErrorValue)
		{
			ListFolderContinueErrorValue that = (ListFolderContinueErrorValue) other;
			ListFolderContinueError.Tag thisTag = this.tag;
			// Different tags are never equal, whatever the paths hold.
			if (thisTag != that.tag)
			{
				return false;
			}
			else
			{
				switch (thisTag)
				{
					case PATH:
						FolderPathError thisPath = this.path;
						other = that.path;
						// Identical path references, including both null, count as equal without
						// calling equals.
						if (thisPath != other)
						{
							if (!thisPath.equals(other))
							{
								return false;
							}
							else
							{
                                return true;
                            }
						}
						else
						{
							return true;
						}
					case RESET:
					// RESET and OTHER carry no payload, so matching tags alone make two values
					// equal.
					case OTHER:
						return true;
					// Any other tag makes two distinct objects unequal even when their tags match;
					// only the identity check at the top can make them equal.
					default:
						return false;
				}
			}
		}
		else
		{
			return false;
		}
	}

	@Override
	public int hashCode()
	{
		// Hashes tag and path together, so PATH values whose paths are equal get equal hashes.
		return Arrays.hashCode(new Object[]{this.tag, this.path});
	}

	@Override
	public String toString()
	{
		return Formatter2.instance.format(this, false);
	}
}
