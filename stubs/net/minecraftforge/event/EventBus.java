// Stand-in for the host (Forge for Minecraft 1.6.2): calls the listener methods of registered objects for each event posted, by priority.
package net.minecraftforge.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus
{
	private final List<Object[]> listeners = new ArrayList<Object[]>();

	public void register(Object target)
	{
		for (Method m : target.getClass().getMethods())
			if (m.isAnnotationPresent(ForgeSubscribe.class) && m.getParameterTypes().length == 1)
				listeners.add(new Object[] { target, m, m.getAnnotation(ForgeSubscribe.class).priority() });
		listeners.sort(Comparator.comparing(l -> (EventPriority) l[2]));
	}

	public boolean post(Event event)
	{
		for (Object[] l : new ArrayList<Object[]>(listeners))
		{
			Method m = (Method) l[1];
			if (m.getParameterTypes()[0].isInstance(event))
			{
				try
				{
					m.invoke(l[0], event);
				}
				catch (InvocationTargetException e)
				{
					throw new RuntimeException(e.getCause());
				}
				catch (IllegalAccessException e)
				{
					throw new RuntimeException(e);
				}
			}
		}
		// Always false: Forge returns whether a listener canceled the event, which cannot happen
		// here.
		return false;
	}
}
